// Stand-in for androidx.work.ExistingWorkPolicy (work-runtime AAR, not served).
package androidx.work;

public enum ExistingWorkPolicy {
    REPLACE,
    KEEP,
    APPEND
}
