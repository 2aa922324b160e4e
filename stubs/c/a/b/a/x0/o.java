/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. The bandwidth meter; with local assets there is nothing to measure.
 */
package c.a.b.a.x0;

public class o {
}
