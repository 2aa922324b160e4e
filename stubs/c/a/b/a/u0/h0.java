/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. Track groups; the replacement reports none.
 */
package c.a.b.a.u0;

public class h0 {
}
