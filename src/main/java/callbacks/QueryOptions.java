/*
 * listener is an untyped public field that callers set directly.
 */
package callbacks;

/**
 * Options of one junk scan.
 */
public class QueryOptions {
    public Object listener;
}
