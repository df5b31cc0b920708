// Stand-in for the Oneway SDK's close kinds.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
    /** The video was watched to its end. */
    COMPLETED,
    /** The video was closed before its end. */
    SKIPPED
}
