package c3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * R8's merged holder: kotlinx.serialization.json.Json(builderAction) (c), org.jsoup.Jsoup.parse (F),
 * KeyEventType equality (t).
 */
public final class d_2 {
    private d_2() {}

    public static Json c(Function1<? super JsonBuilder, Unit> builderAction) { return JsonKt.Json(Json.Default, builderAction); }
    public static Document F(String html) { return Jsoup.parse(html); }
    /** KeyEventType.equals-impl0 on the types as ints. */
    public static boolean t(int type, int other) { return type == other; }
    /** material-icons' cached Filled.Download (its private `_download`, R8-moved here): built once by its caller. */
    public static androidx.compose.ui.graphics.vector.ImageVector b;
    /** Icons.Filled.Search (SearchKt.getSearch). */
    public static androidx.compose.ui.graphics.vector.ImageVector x() { return androidx.compose.material.icons.filled.SearchKt.getSearch(androidx.compose.material.icons.Icons.Filled.INSTANCE); }
}
