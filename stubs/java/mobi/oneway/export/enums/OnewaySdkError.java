// Stand-in for the Oneway SDK's error kinds.
package mobi.oneway.export.enums;

public enum OnewaySdkError {
}
