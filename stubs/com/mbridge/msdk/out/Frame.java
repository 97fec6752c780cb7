// Stand-in for the Mintegral SDK native frame com.mbridge.msdk.out.Frame (a group of campaigns; the stand-in never loads frames).
package com.mbridge.msdk.out;

public class Frame {
}
