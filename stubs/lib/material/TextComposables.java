package material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;
import kotlin.jvm.functions.Function1;
import text.TextStyleSpec;

/** material3 Text(String) under a made-up name: hands on to J.S2_2.b with the same words. */
public final class TextComposables {
    private TextComposables() {}

    @SuppressWarnings("rawtypes")
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, FontWeight fontWeight,
                            FontFamily fontFamily, long letterSpacing, TextDecoration decoration, Q0.i_2 align, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyleSpec style,
                            Composer composer, int changed, int changed1, int defaults) {
        J.S2_2.b(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, decoration, align, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style == null ? null : style.style, composer, changed, changed1,
                defaults);
    }
}
