// Stand-in for an InMobi ad asset under its R8 name (InMobi is not served); handed to y7_2's click.
package com.inmobi.media;

public class X6 {
}
