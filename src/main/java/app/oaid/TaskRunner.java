package app.oaid;

/** Runs the OAID look-up's tasks; DelayedRunThread takes one but does not use it. */
public interface TaskRunner {
}
