/*
 * Part of the replacement for the media player engine that PlayerService drives under the short
 * names c.a.b.a.*, which no registry here serves. The extractors factory.
 */
package c.a.b.a.p0;

public interface h {
}
