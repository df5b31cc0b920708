// Stand-in for the Oneway SDK's close kinds.
package mobi.oneway.export.enums;

public enum OnewayAdCloseType {
}
