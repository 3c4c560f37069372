/*
 * Draws three settings sections, each starting with a 20 dp gap, that only show the values they
 * are given and report taps through callbacks, leaving all state changes to the caller. Also
 * provides a setter that writes a Boolean into a state holder.
 */
@file:JvmName("ReaderScreens")
@file:JvmMultifileClass

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import theme.AppTheme

// The settings screen's sections (ReaderSheetContent mode 1) and the one-line state setter its
// address field uses.

/** 本机书源：数量，从文件导入，同步。 */
@Composable
fun counterSection(count: Int, onImport: () -> Any?, onSync: () -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Spacer(Modifier.height(20.dp))
        Text("本机书源", style = MaterialTheme.typography.titleMedium)
        // The count is shown exactly as given, zero included.
        Text("已有 $count 个书源，用于在手机上直接搜书", style = MaterialTheme.typography.bodySmall)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The lambdas ignore whatever the callbacks return, adapting them to the buttons'
            // Unit-returning onClick.
            Button(onClick = { onImport() }) { Text("导入书源文件") }
            OutlinedButton(onClick = { onSync() }) { Text("同步书源") }
        }
    }
}

/** 离线模式开关。 */
@Composable
fun switchSection(enabled: Boolean, onToggle: (Boolean) -> Any?) {
    // Unlike the other sections, the spacer and row are emitted straight into the caller's layout
    // instead of a Column, so the caller's arrangement decides their spacing.
    Spacer(Modifier.height(20.dp))
    // The label is part of the switch: the whole row toggles it.
    Row(Modifier.fillMaxWidth().toggleable(enabled, role = Role.Switch) { onToggle(it) }, verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text("离线模式", style = MaterialTheme.typography.titleMedium)
            Text("不连服务器，只看本地快照和已缓存的书", style = MaterialTheme.typography.bodySmall)
        }
        // A null onCheckedChange makes the switch only show state, so taps go to the row's
        // toggleable and the switch is not a second click target.
        Switch(enabled, null)
    }
}

/** 主题：跟随系统 / 浅色 / 深色。 */
@Composable
fun themeSection(theme: AppTheme, onSelect: (AppTheme) -> Any?) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Spacer(Modifier.height(20.dp))
        Text("主题", style = MaterialTheme.typography.titleMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Chips follow the enum's declaration order. The when has no else branch, so a new
            // AppTheme entry will not compile until it gets a label.
            for (option in AppTheme.entries) {
                val label = when (option) {
                    AppTheme.SYSTEM -> "跟随系统"
                    AppTheme.LIGHT -> "浅色"
                    AppTheme.DARK -> "深色"
                }
                // Only the chip equal to the current theme is selected. Tapping it reports its
                // option again even when it is already chosen.
                FilterChip(option == theme, { onSelect(option) }, { Text(label) })
            }
        }
    }
}

/**
 * Assigns the value to the holder, the same body as setPendingFlag.
 */
fun setActiveFlag(state: M.a0_2, value: Boolean) {
    state.value = value
}
