/*
 * fillParams writes category and name into the raw map it is given; subclasses can override it to
 * add their own parameters.
 */
package stats;

import java.util.Map;

/**
 * One analytics event: a category, a name, and the parameters it reports.
 */
public class BaseEvent {
    public final String category;
    public final String name;

    public BaseEvent(String category, String name) {
        this.category = category;
        this.name = name;
    }

    public void fillParams(Map map) {
        map.put("category", category);
        map.put("name", name);
    }
}
