package D2;

import app.search.ScrapeRules;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.TextNode;

/**
 * R8's merged lambda class: one kind per lambda, each handing on to the library it wraps
 * (DownloadUpdateApk 5: a digest byte as two hex digits; ScrapeRules 8: its Json's config; 11-14, 16-19: jsoup Element text/ownText/textNodes/html; 15: JsonElement text).
 * The html kinds turn the parsed page's pretty printing off: ScrapeRules' cleanup expects the markup as the site sent it.
 */
public final class x_2 implements Function1 {
    private final int kind;

    public x_2(int kind) { this.kind = kind; }

    @Override
    public Object invoke(Object it) {
        switch (kind) {
            case 5: return String.format("%02x", (Byte) it);
            case 8: ((JsonBuilder) it).setLenient(true); return Unit.INSTANCE;
            case 11: case 16: return ((Element) it).text();
            case 12: case 17: return ((Element) it).ownText();
            case 13: case 18: return ((Element) it).textNodes().stream().map(TextNode::text).map(String::trim).filter(t -> !t.isEmpty()).collect(java.util.stream.Collectors.joining("\n"));
            case 14: case 19: { Document doc = ((Element) it).ownerDocument(); if (doc != null) doc.outputSettings().prettyPrint(false); return ((Element) it).outerHtml(); }
            case 15: return ScrapeRules.jsonText((JsonElement) it);
            default: throw new IllegalStateException("x_2 kind " + kind);
        }
    }
}
