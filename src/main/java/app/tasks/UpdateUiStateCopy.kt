package app.tasks

import app.update.ReleaseInfo

/** Kotlin 调用方按名字改字段的 copy（Java 那边用带掩码的静态 copy）。 */
fun UpdateUiState.copy(
    step: UpdateStep = this.step,
    latestRelease: ReleaseInfo? = this.latest,
    progress: Int? = this.downloadPercent,
    progressText: String = this.downloadText,
    message: String = this.error,
    permissionRequired: Boolean = this.needsInstallPermission,
    isIncompatible: Boolean = this.needsNewerAndroid,
): UpdateUiState = UpdateUiState.copy(this, step, latestRelease, progress, progressText, message, permissionRequired, isIncompatible, 0)
