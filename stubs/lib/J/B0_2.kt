/*
 * Each composable here passes on the material3 composable's defaults, but unlike the library,
 * whose parameters here are non-null, a null modifier, shape, colours, elevation, padding or
 * dialog properties is accepted and falls back to that default.
 */
@file:JvmName("B0_2")

package J

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties

// R8-merged material3 class: each member is the named composable with the same parameters,
// defaults and $changed/$default words; Color/Dp as raw long/float, modifiers taken as they come.

/** AlertDialog-Oix01E0 */
@Composable
fun a(
    onDismissRequest: () -> Any?,
    confirmButton: Any,
    modifier: Modifier? = null,
    dismissButton: Any? = null,
    icon: Any? = null,
    title: Any? = null,
    text: Any? = null,
    shape: Shape? = null,
    containerColor: Long = AlertDialogDefaults.containerColor.value.toLong(),
    iconContentColor: Long = AlertDialogDefaults.iconContentColor.value.toLong(),
    titleContentColor: Long = AlertDialogDefaults.titleContentColor.value.toLong(),
    textContentColor: Long = AlertDialogDefaults.textContentColor.value.toLong(),
    tonalElevation: Float = AlertDialogDefaults.TonalElevation.value,
    properties: DialogProperties? = null,
) {
    AlertDialog(
        { onDismissRequest() }, slot(confirmButton), Y.q_2.real(modifier ?: Modifier), slotOrNull(dismissButton), slotOrNull(icon),
        slotOrNull(title), slotOrNull(text),
        shape ?: AlertDialogDefaults.shape, Color(containerColor.toULong()), Color(iconContentColor.toULong()),
        Color(titleContentColor.toULong()), Color(textContentColor.toULong()), tonalElevation.dp,
        properties ?: DialogProperties(),
    )
}

/** Button */
@Composable
fun b(
    onClick: () -> Any?,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    Button(
        { onClick() }, Y.q_2.real(modifier ?: Modifier), enabled, shape ?: ButtonDefaults.shape, colors ?: ButtonDefaults.buttonColors(),
        elevation ?: ButtonDefaults.buttonElevation(), border, contentPadding ?: ButtonDefaults.ContentPadding,
        interactionSource, rowSlot(content),
    )
}

/** IconButton */
@Composable
fun f(
    onClick: () -> Any?,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    colors: IconButtonColors? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    IconButton({ onClick() }, Y.q_2.real(modifier ?: Modifier), enabled, colors ?: IconButtonDefaults.iconButtonColors(), interactionSource, slot(content))
}

/** TextButton */
@Composable
fun j(
    onClick: () -> Any?,
    modifier: Modifier? = null,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = null,
    content: Any,
) {
    TextButton(
        { onClick() }, Y.q_2.real(modifier ?: Modifier), enabled, shape ?: ButtonDefaults.textShape,
        colors ?: ButtonDefaults.textButtonColors(), elevation, border, contentPadding ?: ButtonDefaults.TextButtonContentPadding,
        interactionSource, rowSlot(content),
    )
}

/** MaterialTheme.colorScheme, read through the composer the Java code holds. */
fun k(composer: M.p_2): P_2 = composer.k(S_2.a) as P_2

/** MaterialTheme.typography, read through the composer the Java code holds. */
fun l(composer: M.p_2): Z2_2 = composer.k(a3_2.a) as Z2_2

// Composable content the Java code hands to an adapter (a U.a_2 or any Function2/Function3 of
// Composer and changed bits), as the slot type of the library composable.

/** SnackbarHost(hostState, modifier, snackbar) */
@Composable
fun i(hostState: SnackbarHostState, modifier: Modifier?, snackbar: Any?) {
    // A null snackbar gives the library's default snackbar; the library's own snackbar parameter
    // takes no null.
    if (snackbar == null) SnackbarHost(hostState, Y.q_2.real(modifier ?: Modifier))
    else SnackbarHost(hostState, Y.q_2.real(modifier ?: Modifier)) { data -> M.p_2.call(snackbar, data, currentComposer) }
}

/** MaterialTheme.colorScheme (merged getter): the colours as Java holds them. */
fun k(composer: Composer): P_2 = M.p_2.of(composer).k(S_2.a) as P_2

/** MaterialTheme.typography (merged getter): the styles as Java holds them. */
fun l(composer: Composer): Z2_2 = M.p_2.of(composer).k(a3_2.a) as Z2_2

internal fun slot(content: Any): @Composable () -> Unit = { M.p_2.call(content, currentComposer) }

internal fun slotOrNull(content: Any?): (@Composable () -> Unit)? = content?.let { slot(it) }

internal fun rowSlot(content: Any): @Composable RowScope.() -> Unit = { M.p_2.call(content, this, currentComposer) }
