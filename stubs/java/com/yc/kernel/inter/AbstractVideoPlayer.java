// Stands in for the yc video kernel's player base (com.yc.kernel.inter), which decodes and
// renders video; not rebuilt here, it only types the VideoPlayer.
package com.yc.kernel.inter;

public abstract class AbstractVideoPlayer {
}
