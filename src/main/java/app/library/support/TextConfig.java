/*
 * Immutable holder of the paragraph, span and platform configs, read from a TextConfigParts'
 * first, second and third slots.
 */
package app.library.support;

public final class TextConfig {

    public final ParagraphConfig paragraphStyle;
    public final SpanConfig spanStyle;
    public final PlatformConfig platformStyle;

    public TextConfig(
            TextConfigParts among) {
        this.paragraphStyle = (ParagraphConfig) among.first;
        this.spanStyle = (SpanConfig) among.second;
        this.platformStyle = (PlatformConfig) among.third;
    }

}
