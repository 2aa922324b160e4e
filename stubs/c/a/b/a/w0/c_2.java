/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. The track selector; a single audio track needs no choice.
 */
package c.a.b.a.w0;

public class c_2 {

    public c_2(a_2.a_3 trackSelectionFactory) {
    }
}
