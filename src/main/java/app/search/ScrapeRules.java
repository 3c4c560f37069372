/*
 * Turns a fetched page body plus a source's text rules into book search hits, chapter entries or
 * one cleaned content string. Each public parser branches on kind: "json" bodies are parsed with
 * kotlinx JSON and navigated with the LookupKey lists that parseJsonPath builds and walkJsonPath
 * follows, while any other kind is parsed into a Jsoup Document and read through
 * extractFromElement or the selector loop inside extractContent. splitRule peels an optional regex
 * and replacement off a rule, replaceRegex applies them to each extracted value, and resolveUrl
 * anchors links on baseUrl. Every method is static, and the only shared state is the two constant
 * fields.
 */
package app.search;

import A2.v_2;

import D2.x_2;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import kotlin.Pair;
import kotlin.Triple;

import kotlin.collections.SetsKt;
import f2.u_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Extração de listas e conteúdo a partir das regras de uma fonte.
 *
 * Seletores HTML são CSS (Jsoup) com sufixo opcional "@chave" (text, href, src, html,
 * ownText, textNodes...), e aceitam também os prefixos legados "class.", "id." e "tag.".
 *
 * Regras JSON começam com "$" e usam só um subconjunto de caminho:
 * .nome, [índice] e [*].
 *
 * Regras de conteúdo com <js>, @js:, {{ ou && não são suportadas.
 */
public abstract class ScrapeRules {

    /**
     * The last "@" part of a rule counts as an extraction key only when it is one of these names;
     * any other last part is kept as one more selector. Both extractFromElement and extractContent
     * consult this set, and every name in it has a matching case in their switches.
     */
    public static final Set extractKeys = SetsKt.setOf(new String[]{"text", "textNodes", "ownText", "href", "src", "content", "html", "all", "nodeValue"});
    /**
     * JSON parser used only by extractContent; parseChapterList and parseSearchResults parse with
     * Json.Default instead.
     */
    public static final Json lazyFactory = c3.d_2.c(new x_2(8));

    /**
     * Resolves url against baseUrl by java.net.URL rules, so "../2.html" climbs one directory from
     * the base path and an absolute url replaces the base. A blank url, or one where either fails
     * to parse, is returned as given.
     */
    public static String resolveUrl(String url, String baseUrl) {
        try {
            return A2.o_2.i0(url) ? url : new URL(new URL(baseUrl), url).toString();
        } catch (Exception unused) {
            return url;
        }
    }

    /**
     * Returns null instead of throwing when the regex does not compile or replaceAll fails, for
     * example on a replacement that names a missing group such as "$2"; callers treat null as
     * "keep the value unreplaced". Example: text "Cap 12", regex "\\D+", replacement "" gives
     * "12".
     */
    public static String replaceRegex(String text, String regex, String replacement) {
        try {
            Pattern pattern = Pattern.compile(regex);
            String replaceAll = pattern.matcher(text).replaceAll(replacement);
            return replaceAll;
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * A primitive yields its raw content, so the JSON string "abc" becomes abc without quotes,
     * while an object or array comes back as its JSON text, such as [1,2].
     */
    public static String jsonText(JsonElement element) {
        String strValueOf;
        if (element instanceof JsonPrimitive) {
            strValueOf = ((JsonPrimitive) element).getContent();
        } else {
            strValueOf = element.toString();
        }
        return strValueOf;
    }

    /**
     * Reads one name and one url per list item, then post-processes every pair: the optional
     * regexes, dropping a pair whose name and url both pass i0, and resolving the url on baseUrl.
     * A body, path or selector that fails to parse leaves entries at u_2.e, so the result is built
     * from u_2.e.
     */
    public static List parseChapterList(String kind, String listRule, String nameRule, String urlRule, String body, String baseUrl) {
        // A null Triple from splitRule for either rule ends the parse at once with u_2.e, before
        // the body is even looked at.
        Triple nameParts = splitRule(nameRule);
        List entries = u_2.e;
        if (nameParts == null) {
            return entries;
        }
        String nameCore = (String) nameParts.getFirst();
        String nameRegex = (String) nameParts.getSecond();
        String nameReplacement = (String) nameParts.getThird();
        Triple urlParts = splitRule(urlRule);
        if (urlParts == null) {
            return entries;
        }
        String urlCore = (String) urlParts.getFirst();
        String urlRegex = (String) urlParts.getSecond();
        String urlReplacement = (String) urlParts.getThird();
        // Lowercasing with Locale.ROOT makes "JSON" and "Json" pick the JSON branch whatever the
        // default locale is.
        String lowerCase = kind.toLowerCase(Locale.ROOT);
        collect: {
            if (lowerCase.equals("json")) {
                // When listRule fails this v_2.W check no branch runs, so entries stays u_2.e.
                // Otherwise substring(1) drops the first character before the path is parsed.
                if (v_2.W(listRule, "$", false)) {
                    JsonElement root;
                    try {
                        // A body that is not valid JSON breaks out of collect, so only the
                        // post-processing over u_2.e runs.
                        root = Json.Default.parseToJsonElement(body);
                    } catch (Exception unused) {
                        break collect;
                    }
                    ArrayList listPath = parseJsonPath(listRule.substring(1));
                    if (listPath != null) {
                        // The list path is walked once from the root. Each resulting item is then
                        // walked again, separately, with the name path and the url path.
                        List items = walkJsonPath(c3.l_2.x(root), listPath, 0);
                        // nameCore and urlCore go through p0 with "$" before parsing. A null path
                        // from either leaves pairs unassigned, so entries stays u_2.e.
                        ArrayList namePath = parseJsonPath(A2.o_2.p0(nameCore, "$"));
                        if (namePath != null) {
                            ArrayList urlPath = parseJsonPath(A2.o_2.p0(urlCore, "$"));
                            if (urlPath != null) {
                                ArrayList pairs = new ArrayList();
                                entries = pairs;
                                for (JsonElement item : (List<JsonElement>) items) {
                                    // f2.l_2.Z picks one node from the walk's result. A null pick
                                    // or a null text becomes "", so every item still yields one
                                    // pair.
                                    JsonElement nameNode = (JsonElement) f2.l_2.Z(walkJsonPath(c3.l_2.x(item), namePath, 0));
                                    String name = nameNode != null ? jsonText(nameNode) : null;
                                    if (name == null) {
                                        name = "";
                                    }
                                    JsonElement urlNode = (JsonElement) f2.l_2.Z(walkJsonPath(c3.l_2.x(item), urlPath, 0));
                                    String url = urlNode != null ? jsonText(urlNode) : null;
                                    if (url == null) {
                                        url = "";
                                    }
                                    pairs.add(new Pair(name, url));
                                }
                            }
                        }
                    }
                }
            } else {
                ArrayList elements;
                try {
                    // Jsoup throws on a CSS query it cannot parse, and the catch leaves entries at
                    // u_2.e. Elements is an ArrayList of Element, which is why the result fits
                    // this variable.
                    elements = c3.d_2.F(body).select(listRule);
                } catch (Exception unused) {
                    break collect;
                }
                ArrayList pairs = new ArrayList(f2.n_2.R(elements, 10));
                entries = pairs;
                for (Element element : (ArrayList<Element>) elements) {
                    // Keys "text" and "href" apply only when the rule's last "@" part is not an
                    // extraction key, so a url rule of plain "a" reads the anchor's href
                    // attribute.
                    String name = extractFromElement(element, nameCore, "text");
                    String url = extractFromElement(element, urlCore, "href");
                    pairs.add(new Pair(name, url));
                }
            }
        }
        ArrayList chapters = new ArrayList();
        for (Pair pair : (List<Pair>) entries) {
            String name = (String) pair.getFirst();
            String url = (String) pair.getSecond();
            // A regex runs only when splitRule found "##". If replaceRegex returns null because
            // the pattern is bad, the value from extraction is kept.
            if (nameRegex != null) {
                String replaced = replaceRegex(name, nameRegex, nameReplacement);
                if (replaced != null) {
                    name = replaced;
                }
            }
            if (urlRegex != null) {
                String replaced = replaceRegex(url, urlRegex, urlReplacement);
                if (replaced != null) {
                    url = replaced;
                }
            }
            ChapterEntry chapterEntry = (A2.o_2.i0(name) && A2.o_2.i0(url)) ? null : new ChapterEntry(A2.o_2.B0(name).toString(), resolveUrl(A2.o_2.B0(url).toString(), baseUrl));
            if (chapterEntry != null) {
                chapters.add(chapterEntry);
            }
        }
        ArrayList withUrl = new ArrayList();
        for (Object obj : chapters) {
            // resolveUrl keeps a blank url blank, so an entry without a url is dropped here.
            if (!A2.o_2.i0(((ChapterEntry) obj).url)) {
                withUrl.add(obj);
            }
        }
        return withUrl;
    }

    /** Aplica uma regra "seletor@seletor@chave" a um elemento; "" se nada casar. */
    public static String extractFromElement(Element element, String rule, String defaultKey) {
        // The rule splits on "@" into at most 4 parts, that is, up to three selectors plus a key.
        // A longer rule, or a blank one, returns "".
        List parts = A2.o_2.u0(rule, new String[]{"@"});
        if (parts.size() > 4 || A2.o_2.i0(rule)) {
            return "";
        }
        // With "div.info@a@href", the last part href is in extractKeys, so it replaces defaultKey
        // and f2.l_2.W(parts) supplies the selectors. With "div.info@a", no key is found and both
        // parts stay selectors under defaultKey.
        String last = (String) f2.l_2.g0(parts);
        String key;
        if (last != null) {
            key = A2.o_2.B0(last).toString();
        } else {
            key = null;
        }
        Set keys = extractKeys;
        if (key != null && keys.contains(key)) {
            defaultKey = key;
        }
        List selectors = key != null && keys.contains(key) ? f2.l_2.W(parts) : parts;
        // The walk starts from the element itself. Each selector runs on every current node, and
        // the combined matches feed the next selector, so each step searches inside the previous
        // step's matches.
        Iterable nodes = c3.l_2.x(element);
        for (String part : (List<String>) selectors) {
            String selector = normalizeSelector(A2.o_2.B0(part).toString());
            // A null from normalizeSelector, which happens for a bare legacy prefix such as
            // "class.", ends the extraction with "". An empty part, as in "a@@href", is skipped
            // instead.
            if (selector == null) {
                return "";
            }
            if (selector.length() == 0) {
                continue;
            }
            Collection selected;
            try {
                // A LinkedHashSet keeps the order in which nodes were matched and drops repeats
                // that compare equal.
                selected = new java.util.LinkedHashSet();
                for (Element node : (Iterable<Element>) nodes) {
                    Elements found = node.select(selector);
                    selected.addAll(found);
                }
            } catch (Exception unused) {
                return "";
            }
            // Any step that matches nothing returns "" at once; the remaining selectors are not
            // tried.
            if (selected.isEmpty()) {
                return "";
            }
            nodes = selected;
        }
        // Attribute keys read the attribute named by the key itself, so "content" reads, for
        // example, a meta tag's content attribute. Attribute values that pass i0 are left out
        // before the rest go to e0 with "\n".
        switch (defaultKey) {
            case "text":
            case "nodeValue":
                return f2.l_2.e0(nodes, "\n", null, null, new x_2(16), 30);
            case "href":
            case "src":
            case "content":
                ArrayList values = new ArrayList();
                for (Element node : (Iterable<Element>) nodes) {
                    String value = node.attr(defaultKey);
                    if (A2.o_2.i0(value)) {
                        value = null;
                    }
                    if (value != null) {
                        values.add(value);
                    }
                }
                return f2.l_2.e0(values, "\n", null, null, null, 62);
            case "html":
            case "all":
                return f2.l_2.e0(nodes, "\n", null, null, new x_2(19), 30);
            case "ownText":
                return f2.l_2.e0(nodes, "\n", null, null, new x_2(17), 30);
            case "textNodes":
                return f2.l_2.e0(nodes, "\n", null, null, new x_2(18), 30);
            // Keys taken from a rule always have a case here, so this branch is reached only when
            // a caller passes some other defaultKey.
            default:
                return "";
        }
    }

    /** Tenta cada alternativa separada por "||" e devolve o primeiro texto não vazio. */
    public static String extractContent(String kind, String rule, String body) {
        String trimmed = A2.o_2.B0(rule).toString();
        if (trimmed.length() == 0) {
            return null;
        }
        if (!A2.o_2.Z(trimmed, "&&", false) && !A2.o_2.Z(trimmed, "<js>", false) && !A2.o_2.Z(trimmed, "@js:", false) && !A2.o_2.Z(trimmed, "{{", false)) {
            ArrayList rawRules = new ArrayList();
            int length = trimmed.length();
            int index = 0;
            int start = 0;
            // "||" dentro de ##...## ou {{...}} não separa alternativas
            while (index < length) {
                // When a "##" starts, the scan jumps past the next "##", so a "||" inside a regex
                // stays part of it, and an unclosed "##" ends the scan. Example:
                // "div@text##a||b##||p" splits into "div@text##a||b##" and "p".
                if (v_2.V(index, trimmed, "##", false)) {
                    int end = A2.o_2.g0(trimmed, "##", index + 2, false, 4);
                    if (end < 0) {
                        index = trimmed.length();
                    } else {
                        index = end + 2;
                    }
                } else if (v_2.V(index, trimmed, "{{", false)) {
                    int end = A2.o_2.g0(trimmed, "}}", index + 2, false, 4);
                    if (end < 0) {
                        index = trimmed.length();
                    } else {
                        index = end + 2;
                    }
                } else if (v_2.V(index, trimmed, "||", false)) {
                    String part = trimmed.substring(start, index);
                    rawRules.add(part);
                    start = index + 2;
                    index = start;
                } else {
                    index++;
                }
            }
            // The text after the last "||" is always added. A rule with no "||" therefore gives
            // one alternative, and a trailing "||" adds an empty one.
            String tail = trimmed.substring(start);
            rawRules.add(tail);
            ArrayList parsedRules = new ArrayList(f2.n_2.R(rawRules, 10));
            Iterator it = rawRules.iterator();
            while (it.hasNext()) {
                // Each alternative is split into core, regex and replacement. Alternatives for
                // which splitRule returns null are dropped by the filter below.
                Triple ruleParts = splitRule(A2.o_2.B0((String) it.next()).toString());
                parsedRules.add(ruleParts == null ? null : new AlternativeRule((String) ruleParts.getFirst(), (String) ruleParts.getSecond(), (String) ruleParts.getThird()));
            }
            ArrayList alternatives = new ArrayList();
            for (Object obj : parsedRules) {
                if (obj != null) {
                    alternatives.add(obj);
                }
            }
            // Alternatives are tried in order, and the first one whose cleaned text does not pass
            // i0 is returned. When one fails at any step, the next is tried.
            for (AlternativeRule alternativeRule : (ArrayList<AlternativeRule>) alternatives) {
                String lowerCase = kind.toLowerCase(Locale.ROOT);
                String value = null;
                if (!lowerCase.equals("json")) {
                    matchHtml: {
                        Document document;
                        try {
                            // The body is parsed again for every alternative, so a failed parse
                            // only skips this alternative.
                            document = c3.d_2.F(body);
                        } catch (Exception unused) {
                            break matchHtml;
                        }
                        // Uses the same "@" splitting as extractFromElement, but the walk starts
                        // at document.body(), the default key is "text", and an over-long rule, a
                        // bad selector or an empty match moves on to the next alternative instead
                        // of returning "".
                        List parts = A2.o_2.u0(alternativeRule.core, new String[]{"@"});
                        if (parts.size() > 4) {
                            break matchHtml;
                        }
                        String last = (String) f2.l_2.g0(parts);
                        String key = last != null ? A2.o_2.B0(last).toString() : null;
                        Set keys = extractKeys;
                        String extractKey = key != null && keys.contains(key) ? key : "text";
                        if (key != null && keys.contains(key)) {
                            parts = f2.l_2.W(parts);
                        }
                        Iterable nodes = c3.l_2.x(document.body());
                        Iterator partIterator = parts.iterator();
                        while (partIterator.hasNext()) {
                            String selector = normalizeSelector(A2.o_2.B0((String) partIterator.next()).toString());
                            if (selector == null) {
                                break matchHtml;
                            }
                            if (selector.length() == 0) {
                                continue;
                            }
                            ArrayList unique;
                            try {
                                ArrayList selected = new ArrayList();
                                for (Element node : (Iterable<Element>) nodes) {
                                    Elements found = node.select(selector);
                                    selected.addAll(found);
                                }
                                Set seen = Collections.newSetFromMap(new IdentityHashMap());
                                unique = new ArrayList();
                                for (Object obj : selected) {
                                    // Keeps only the first occurrence of each node instance, so a node
                                    // matched through several parents is read once.
                                    if (seen.add(obj)) {
                                        unique.add(obj);
                                    }
                                }
                            } catch (Exception unused) {
                                break matchHtml;
                            }
                            if (unique.isEmpty()) {
                                break matchHtml;
                            }
                            nodes = unique;
                        }
                        String text;
                        switch (extractKey) {
                            case "text":
                            case "nodeValue":
                                text = f2.l_2.e0(nodes, "\n", null, null, new x_2(11), 30);
                                break;
                            case "href":
                            case "src":
                            case "content":
                                ArrayList values = new ArrayList();
                                for (Element node : (Iterable<Element>) nodes) {
                                    String attribute = node.attr(extractKey);
                                    if (A2.o_2.i0(attribute)) {
                                        attribute = null;
                                    }
                                    if (attribute != null) {
                                        values.add(attribute);
                                    }
                                }
                                text = f2.l_2.e0(values, "\n", null, null, null, 62);
                                break;
                            case "html":
                            case "all":
                                text = f2.l_2.e0(nodes, "\n", null, null, new x_2(14), 30);
                                break;
                            case "ownText":
                                text = f2.l_2.e0(nodes, "\n", null, null, new x_2(12), 30);
                                break;
                            case "textNodes":
                                text = f2.l_2.e0(nodes, "\n", null, null, new x_2(13), 30);
                                break;
                            default:
                                break matchHtml;
                        }
                        if (!A2.o_2.i0(text)) {
                            value = text;
                        }
                    }
                } else if (v_2.W(alternativeRule.core, "$", false)) {
                    matchJson: {
                        JsonElement root;
                        try {
                            root = lazyFactory.parseToJsonElement(body);
                        } catch (Exception unused) {
                            break matchJson;
                        }
                        ArrayList path = parseJsonPath(alternativeRule.core.substring(1));
                        if (path != null) {
                            // Every node the path reaches goes to e0 with "\n", not just one node
                            // as in the list parsers, so a path ending in [*] can collect several
                            // values.
                            String text = f2.l_2.e0(walkJsonPath(c3.l_2.x(root), path, 0), "\n", null, null, new x_2(15), 30);
                            if (!A2.o_2.i0(text)) {
                                value = text;
                            }
                        }
                    }
                }
                // The cleanup runs in this order: the rule's regex, then line endings, then HTML
                // removal, then blank-line collapse, then B0. A result that passes i0 falls
                // through to the next alternative.
                if (value != null) {
                    String regex = alternativeRule.pattern;
                    if (regex != null) {
                        String replaced = replaceRegex(value, regex, alternativeRule.replacement);
                        if (replaced != null) {
                            value = replaced;
                        }
                    }
                    // "\r\n" and a lone "\r" both become "\n" here, so later patterns only have to
                    // handle "\n"; "a\r\nb\rc" becomes "a\nb\nc".
                    String normalized = Pattern.compile("\r\n?").matcher(value).replaceAll("\n");
                    // Resto de HTML: quebras viram "\n", tags somem e entidades são decodificadas
                    if (A2.o_2.a0(normalized, '<') && A2.o_2.a0(normalized, '>')) {
                        // br tags and closing block tags become newlines before all tags are
                        // removed, so paragraph breaks survive. Jsoup then parses the text again
                        // and wholeText decodes entities: "<p>A&amp;B</p><p>C</p>" becomes
                        // "A&B\nC\n".
                        String withBreaks = Pattern.compile("(?i)<br\\s*/?>").matcher(normalized).replaceAll("\n");
                        String withBlocks = Pattern.compile("(?i)</(?:p|div|section|article|li|h[1-6])>").matcher(withBreaks).replaceAll("\n");
                        String stripped = Pattern.compile("<[^>]+>").matcher(withBlocks).replaceAll("");
                        Document document = c3.d_2.F(stripped);
                        normalized = document.wholeText();
                    }
                    // Runs of three or more newlines shrink to one blank line, so "a\n\n\n\nb"
                    // becomes "a\n\nb".
                    String collapsed = Pattern.compile("\n{3,}").matcher(normalized).replaceAll("\n\n");
                    String result = A2.o_2.B0(collapsed).toString();
                    if (!A2.o_2.i0(result)) {
                        return result;
                    }
                }
            }
            // Reached when no alternative gave usable text, including when every alternative was
            // dropped by splitRule.
            return null;
        }
        return null;
    }

    /**
     * A null path, meaning a blank or unparseable optional rule, gives "" without walking.
     * Otherwise Z's pick from the walk is passed through jsonText, and a null at either step also
     * gives "".
     */
    public static final String firstJsonText(JsonElement element, ArrayList path) {
        String text;
        String str = "";
        if (path != null) {
            JsonElement first = (JsonElement) f2.l_2.Z(walkJsonPath(c3.l_2.x(element), path, 0));
            if (first != null) {
                text = jsonText(first);
            } else {
                text = null;
            }
            if (text != null) {
                str = text;
            }
        }
        return str;
    }

    /**
     * Builds one BookSearchHit per list item and keeps only the hits whose name and bookUrl both
     * fail i0. When listRule, nameRule or bookUrlRule passes i0, u_2.e is returned without
     * filtering. A body, path or selector that fails to parse leaves hits at u_2.e before the
     * filter runs.
     */
    public static List parseSearchResults(String kind, String listRule, String nameRule, String authorRule, String bookUrlRule, String coverUrlRule, String lastChapterRule, String body, String baseUrl) {
        boolean listBlank = A2.o_2.i0(listRule);
        List hits = u_2.e;
        // List, name and bookUrl rules are required. Author, cover and last-chapter rules may be
        // blank or fail to parse, and firstJsonText then yields "" for them.
        if (!listBlank && !A2.o_2.i0(nameRule) && !A2.o_2.i0(bookUrlRule)) {
            String lowerCase = kind.toLowerCase(Locale.ROOT);
            collect: {
                if (lowerCase.equals("json")) {
                    if (v_2.W(listRule, "$", false)) {
                        JsonElement root;
                        try {
                            root = Json.Default.parseToJsonElement(body);
                        } catch (Exception unused) {
                            break collect;
                        }
                        ArrayList listPath = parseJsonPath(listRule.substring(1));
                        if (listPath != null) {
                            List items = walkJsonPath(c3.l_2.x(root), listPath, 0);
                            ArrayList namePath = parseJsonPath(A2.o_2.p0(nameRule, "$"));
                            if (namePath != null) {
                                ArrayList bookUrlPath = parseJsonPath(A2.o_2.p0(bookUrlRule, "$"));
                                if (bookUrlPath != null) {
                                    // An optional path stays null when its rule passes i0; one
                                    // that fails to parse is null as well. In both cases
                                    // firstJsonText yields "" for that field on every item.
                                    ArrayList authorPath = A2.o_2.i0(authorRule) ? null : parseJsonPath(A2.o_2.p0(authorRule, "$"));
                                    ArrayList coverUrlPath = A2.o_2.i0(coverUrlRule) ? null : parseJsonPath(A2.o_2.p0(coverUrlRule, "$"));
                                    ArrayList lastChapterPath = A2.o_2.i0(lastChapterRule) ? null : parseJsonPath(A2.o_2.p0(lastChapterRule, "$"));
                                    ArrayList results = new ArrayList(f2.n_2.R(items, 10));
                                    hits = results;
                                    for (JsonElement item : (List<JsonElement>) items) {
                                        String name = A2.o_2.B0(firstJsonText(item, namePath)).toString();
                                        String author = A2.o_2.B0(firstJsonText(item, authorPath)).toString();
                                        // Only bookUrl and coverUrl are resolved on baseUrl; name,
                                        // author and lastChapter are kept as B0 returns them.
                                        String bookUrl = resolveUrl(A2.o_2.B0(firstJsonText(item, bookUrlPath)).toString(), baseUrl);
                                        String coverUrl = resolveUrl(A2.o_2.B0(firstJsonText(item, coverUrlPath)).toString(), baseUrl);
                                        String lastChapter = A2.o_2.B0(firstJsonText(item, lastChapterPath)).toString();
                                        results.add(new BookSearchHit(name, author, bookUrl, coverUrl, lastChapter));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    ArrayList elements;
                    try {
                        elements = c3.d_2.F(body).select(listRule);
                    } catch (Exception unused) {
                        break collect;
                    }
                    ArrayList results = new ArrayList(f2.n_2.R(elements, 10));
                    hits = results;
                    for (Element element : (ArrayList<Element>) elements) {
                        String name = A2.o_2.B0(extractFromElement(element, nameRule, "text")).toString();
                        // Rules that pass i0 come back as "" from extractFromElement, so no check
                        // is needed here. Cover images default to the src attribute and book links
                        // to href.
                        String author = A2.o_2.B0(extractFromElement(element, authorRule, "text")).toString();
                        String bookUrl = resolveUrl(A2.o_2.B0(extractFromElement(element, bookUrlRule, "href")).toString(), baseUrl);
                        String coverUrl = resolveUrl(A2.o_2.B0(extractFromElement(element, coverUrlRule, "src")).toString(), baseUrl);
                        String lastChapter = A2.o_2.B0(extractFromElement(element, lastChapterRule, "text")).toString();
                        results.add(new BookSearchHit(name, author, bookUrl, coverUrl, lastChapter));
                    }
                }
            }
            ArrayList filtered = new ArrayList();
            Iterator it = hits.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                BookSearchHit bookSearchHit = (BookSearchHit) next;
                // Hits are kept only when both name and bookUrl fail i0 (resolveUrl keeps a blank
                // bookUrl blank).
                if (!A2.o_2.i0(bookSearchHit.name) && !A2.o_2.i0(bookSearchHit.bookUrl)) {
                    filtered.add(next);
                }
            }
            return filtered;
        }
        return hits;
    }

    /** Separa "regra##regex##substituição"; null se houver "{{" antes do primeiro "##". */
    public static Triple splitRule(String rule) {
        // The first "##" in the rule wins. Example: "h1@text##Chapter (\\d+)##Ch $1" gives core
        // "h1@text", regex "Chapter (\\d+)" and replacement "Ch $1". Without a second "##" the
        // replacement is "", so matches are deleted.
        for (int i = 0; i < rule.length(); i++) {
            if (v_2.V(i, rule, "##", false)) {
                int regexStart = i + 2;
                int regexEnd = A2.o_2.g0(rule, "##", regexStart, false, 4);
                if (regexEnd >= 0) {
                    String core = rule.substring(0, i);
                    String regex = rule.substring(regexStart, regexEnd);
                    String replacement = rule.substring(regexEnd + 2);
                    return new Triple(core, regex, replacement);
                }
                String core = rule.substring(0, i);
                String regex = rule.substring(regexStart);
                return new Triple(core, regex, "");
            }
            // Only a "{{" found before the first "##" gives null; the scan stops at the first
            // "##", so a "{{" after it is never seen.
            if (v_2.V(i, rule, "{{", false)) {
                return null;
            }
        }
        // A rule without "##" keeps a null regex, and callers use that null to skip the replace
        // step.
        return new Triple(rule, null, "");
    }

    /** Converte ".nome[0][*]" em chaves; null se a sintaxe for inválida. */
    public static ArrayList parseJsonPath(String path) {
        // Example: ".data[0].items[*]" gives NameKey data, IndexKey 0, NameKey items and
        // WildcardKey. An empty path gives an empty list, which makes walkJsonPath return its
        // input unchanged. Any other character at a segment start, such as a letter, gives null.
        ArrayList keys = new ArrayList();
        int index = 0;
        while (index < path.length()) {
            if (path.charAt(index) == '.') {
                index++;
                // A double dot such as "..name" is rejected rather than treated as a deep search.
                if (index < path.length() && path.charAt(index) == '.') {
                    return null;
                }
                int end = index;
                while (end < path.length() && path.charAt(end) != '.' && path.charAt(end) != '[') {
                    end++;
                }
                String name = path.substring(index, end);
                // A dot with no name after it, as in "a." or ".[0]", gives null.
                if (name.length() == 0) {
                    return null;
                }
                keys.add(new NameKey(name));
                index = end;
            } else {
                if (path.charAt(index) != '[') {
                    return null;
                }
                int close = A2.o_2.f0(path, ']', index, false, 4);
                if (close < 0) {
                    return null;
                }
                int inner = index + 1;
                String content = A2.o_2.B0(path.substring(inner, close)).toString();
                // "[*]" becomes the wildcard; the content between the brackets goes through B0
                // before this comparison.
                if ("*".equals(content)) {
                    keys.add(WildcardKey.INSTANCE);
                } else {
                    // Only digit runs become an index, so "[-1]" and "[a]" make the whole path
                    // null.
                    Pattern patternCompile = Pattern.compile("\\d+");
                    if (!patternCompile.matcher(content).matches()) {
                        return null;
                    }
                    keys.add(new IndexKey(Integer.parseInt(content)));
                }
                index = close + 1;
            }
        }
        return keys;
    }

    /** Traduz os prefixos legados "class.", "id." e "tag." para CSS; null se sobrar vazio. */
    public static String normalizeSelector(String selector) {
        String prefix;
        // Prefixes are checked in this order, and the first match is used. A selector with none of
        // them is returned unchanged, so plain CSS passes through.
        Iterator it = kotlin.collections.CollectionsKt.listOf(new String[]{"class.", "id.", "tag."}).iterator();
        while (true) {
            if (it.hasNext()) {
                prefix = (String) it.next();
                if (v_2.W(selector, prefix, false)) {
                    break;
                }
            } else {
                prefix = null;
                break;
            }
        }
        if (prefix == null) {
            return selector;
        }
        String rest = A2.o_2.p0(selector, prefix);
        if (rest.length() == 0) {
            return null;
        }
        // "class.title" gives ".title" and "id.main" gives "#main". "tag.p" falls through to
        // return just "p".
        if (prefix.equals("class.")) {
            return ".".concat(rest);
        }
        return prefix.equals("id.") ? "#".concat(rest) : rest;
    }

    /**
     * Each call maps the whole current node list through one key and recurses with depth + 1, so
     * the recursion is as deep as the path is long. A node of the wrong type for its key is
     * dropped without error. Example: ".data.list[*].n" on {"data":{"list":[{"n":1},{"n":2}]}}
     * yields 1 and 2.
     */
    public static List walkJsonPath(List nodes, ArrayList path, int depth) {
        if (depth >= path.size()) {
            return nodes;
        }
        ArrayList next = new ArrayList();
        for (JsonElement node : (List<JsonElement>) nodes) {
            LookupKey lookupKey = (LookupKey) path.get(depth);
            if (lookupKey instanceof NameKey) {
                JsonObject object = node instanceof JsonObject ? (JsonObject) node : null;
                if (object != null) {
                    JsonElement child = (JsonElement) object.get(((NameKey) lookupKey).name);
                    if (child != null) {
                        next.add(child);
                    }
                }
            } else if (lookupKey instanceof IndexKey) {
                JsonArray array = node instanceof JsonArray ? (JsonArray) node : null;
                if (array != null) {
                    // A null from a0 for this index adds nothing, so that node simply drops out.
                    JsonElement child = (JsonElement) f2.l_2.a0(((IndexKey) lookupKey).value, array);
                    if (child != null) {
                        next.add(child);
                    }
                }
            } else {
                // Only the three LookupKey kinds are handled. Any other instance throws NoWhenBranchMatchedException.
                if (!Objects.equals(lookupKey, WildcardKey.INSTANCE)) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                // A wildcard adds an array's elements or an object's values in their order; it
                // drops primitives.
                if (node instanceof JsonArray) {
                    next.addAll((Collection) node);
                } else if (node instanceof JsonObject) {
                    next.addAll(((JsonObject) node).values());
                }
            }
        }
        return walkJsonPath(next, path, depth + 1);
    }
}
