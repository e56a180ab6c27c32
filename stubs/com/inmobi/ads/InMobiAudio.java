// Stand-in for InMobi audio ads (InMobi is not served): its runnable case in the shared
// dispatcher does nothing, since no ad is ever loaded.
package com.inmobi.ads;

public class InMobiAudio {
    public static void a(InMobiAudio audio) {
    }
}
