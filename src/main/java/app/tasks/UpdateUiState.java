/*
 * Holds one immutable snapshot of the update screen. It carries the step, the latest release, the
 * current version name and code, download progress and text, an error text and two permission or
 * platform flags. Changes are made through copy, which builds a new snapshot from an old one and a
 * bitmask of fields to keep. equals and hashCode cover all nine fields, so snapshots with the same
 * values compare equal. AutoCheckUpdate treats a blank error as no error.
 */
package app.tasks;

import app.update.ReleaseInfo;
import app.util.HashUtils;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateUiState {
    public final boolean needsInstallPermission;
    public final boolean needsNewerAndroid;
    public final long currentVersionCode;
    public final ReleaseInfo latest;
    public final Integer downloadPercent;
    public final String currentVersionName;
    public final String downloadText;
    public final String error;
    public final UpdateStep step;

    /**
     * step, currentVersionName, downloadText and error must be non-null or the checks throw.
     * latest and downloadPercent may be null.
     */
    public UpdateUiState(UpdateStep updateStep, ReleaseInfo releaseInfo, String str, long j, Integer num, String str2, String str3, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(updateStep, "step");
        Intrinsics.checkNotNullParameter(str, "currentVersionName");
        Intrinsics.checkNotNullParameter(str2, "downloadText");
        Intrinsics.checkNotNullParameter(str3, "error");
        this.step = updateStep;
        this.latest = releaseInfo;
        this.currentVersionName = str;
        this.currentVersionCode = j;
        this.downloadPercent = num;
        this.downloadText = str2;
        this.error = str3;
        this.needsInstallPermission = z;
        this.needsNewerAndroid = z2;
    }

    // Each bit of i keeps the current value of one property instead of the given one.
    public static UpdateUiState copy(UpdateUiState updateUiState, UpdateStep updateStep, ReleaseInfo releaseInfo, Integer num, String str, String str2, boolean z, boolean z2, int i) {
        // The bits are 1 for step, 2 for latest, 16 for downloadPercent, 32 for downloadText, 64
        // for error, 128 for needsInstallPermission and 256 for needsNewerAndroid; bits 4 and 8
        // are not read. For example, i = 435 (1+2+16+32+128+256) keeps every field but error, so
        // only the given error is used.
        UpdateStep updateStep2;
        if ((i & 1) != 0) {
            updateStep2 = updateUiState.step;
        } else {
            updateStep2 = updateStep;
        }
        if ((i & 2) != 0) {
            releaseInfo = updateUiState.latest;
        }
        // currentVersionName and currentVersionCode are always taken from the source, so copy
        // cannot change them.
        String str3 = updateUiState.currentVersionName;
        long j = updateUiState.currentVersionCode;
        if ((i & 16) != 0) {
            num = updateUiState.downloadPercent;
        }
        Integer num2 = num;
        if ((i & 32) != 0) {
            str = updateUiState.downloadText;
        }
        String str4 = str;
        if ((i & 64) != 0) {
            str2 = updateUiState.error;
        }
        String str5 = str2;
        boolean z3 = z;
        if ((i & 128) != 0) {
            z3 = updateUiState.needsInstallPermission;
        }
        boolean z4 = z2;
        if ((i & 256) != 0) {
            z4 = updateUiState.needsNewerAndroid;
        }
        updateUiState.getClass();
        // A null step, downloadText or error passed with its keep bit clear fails these checks.
        Intrinsics.checkNotNullParameter(updateStep2, "step");
        Intrinsics.checkNotNullParameter(str3, "currentVersionName");
        Intrinsics.checkNotNullParameter(str4, "downloadText");
        Intrinsics.checkNotNullParameter(str5, "error");
        return new UpdateUiState(updateStep2, releaseInfo, str3, j, num2, str4, str5, z3, z4);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpdateUiState)) {
            return false;
        }
        UpdateUiState updateUiState = (UpdateUiState) obj;
        UpdateStep updateStep = updateUiState.step;
        // Compares all nine fields: step by identity, the object fields with null-aware areEqual,
        // and the primitives with !=.
        if (this.step != updateStep || !Intrinsics.areEqual(latest, updateUiState.latest) || !Intrinsics.areEqual(currentVersionName, updateUiState.currentVersionName) || currentVersionCode != updateUiState.currentVersionCode || !Intrinsics.areEqual(downloadPercent, updateUiState.downloadPercent) || !Intrinsics.areEqual(downloadText, updateUiState.downloadText) || !Intrinsics.areEqual(error, updateUiState.error) || needsInstallPermission != updateUiState.needsInstallPermission || needsNewerAndroid != updateUiState.needsNewerAndroid) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with factor 31 through HashUtils helpers. A null
        // latest or downloadPercent counts as 0, and needsNewerAndroid's hash is added last.
        int hashCode = step.hashCode() * 31;
        ReleaseInfo releaseInfo = latest;
        int mixLong = HashUtils.mixLong(HashUtils.mixString((hashCode + (releaseInfo == null ? 0 : releaseInfo.hashCode())) * 31, 31, currentVersionName), 31, currentVersionCode);
        Integer num = downloadPercent;
        return Boolean.hashCode(needsNewerAndroid) + HashUtils.mixBoolean(HashUtils.mixString(HashUtils.mixString((mixLong + (num != null ? num.hashCode() : 0)) * 31, 31, downloadText), 31, error), 31, needsInstallPermission);
    }

    @Override
    public final String toString() {
        UpdateStep updateStep = step;
        ReleaseInfo releaseInfo = latest;
        String str = currentVersionName;
        long j = currentVersionCode;
        Integer num = downloadPercent;
        String str2 = downloadText;
        String str3 = error;
        boolean z = needsInstallPermission;
        boolean z2 = needsNewerAndroid;
        // The output lists every field with its value in constructor order, for example
        // UpdateUiState(step=Idle, latest=null, ...).
        StringBuilder sb = new StringBuilder("UpdateUiState(step=");
        sb.append(updateStep);
        sb.append(", latest=");
        sb.append(releaseInfo);
        sb.append(", currentVersionName=");
        sb.append(str);
        sb.append(", currentVersionCode=");
        sb.append(j);
        sb.append(", downloadPercent=");
        sb.append(num);
        sb.append(", downloadText=");
        sb.append(str2);
        sb.append(", error=");
        sb.append(str3);
        sb.append(", needsInstallPermission=");
        sb.append(z);
        sb.append(", needsNewerAndroid=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
