// Stand-in for the trash-clean SDK's TrashCategory: a kind of trash with its items and the totals
// of those items and of the selected ones.
package clear.sdk.api.i.trashclear;

import java.util.ArrayList;
import java.util.List;

public class TrashCategory {
    public int type;
    public long size;
    public int count;
    public int selectedCount;
    public long selectedSize;
    public boolean isSelectedAll;
    public List<TrashInfo> trashInfoList = new ArrayList<>();

    public TrashCategory(int type) {
        this.type = type;
    }
}
