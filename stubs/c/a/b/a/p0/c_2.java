/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. The default extractors factory: MP3 frames are read by the player itself.
 */
package c.a.b.a.p0;

public class c_2 implements h {
}
