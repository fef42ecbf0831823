/*
 * Caches a subclass's computation behind a synchronized execute, so even concurrent first callers
 * run it only once.
 */
package device.info;

/**
 * A computation made once: the first execute runs it, and every later call gets that result.
 */
public abstract class Job {
    private boolean done;
    private Object result;

    public abstract Object run(Object[] args);

    public final synchronized Object execute(Object... args) {
        if (!done) {
            result = run(args);
            // done is kept apart from result, so a null result is cached too and the args of later
            // calls are ignored.
            done = true;
        }
        return result;
    }
}
