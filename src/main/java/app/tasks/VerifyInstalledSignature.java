/*
 * Checks whether a downloaded APK is signed with the same certificate as the installed app. The
 * installed package's info and the archive's info are each read with the same signing flags,
 * reduced to a digest by UpdateRepository.signingCertDigest, and compared ignoring case. The
 * result is Boolean true only when both digests exist and match. A missing digest or an archive
 * the package manager cannot read gives false rather than an error, while exceptions from the
 * package manager calls are rethrown unchanged.
 */
package app.tasks;

import app.update.UpdateRepository;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.File;

public final class VerifyInstalledSignature extends SuspendLambda implements Function2<Object, Object, Object> {
    public final File apk;

    public final UpdateViewModel viewModel;

    public VerifyInstalledSignature(UpdateViewModel updateViewModel, File file, Continuation continuation) {
        super(2, continuation);
        this.viewModel = updateViewModel;
        this.apk = file;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((VerifyInstalledSignature) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VerifyInstalledSignature(viewModel, apk, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            UpdateRepository updateRepository = viewModel.repository;
            updateRepository.getClass();
            File file = this.apk;
            Intrinsics.checkNotNullParameter(file, "apk");
            Context context = updateRepository.context;
            // 134217792 = GET_SIGNING_CERTIFICATES | GET_SIGNATURES
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 134217792);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "getPackageInfo(...)");
            // A null digest for the installed app ends the check at false without reading the
            // archive.
            String installedDigest = UpdateRepository.signingCertDigest(packageInfo);
            boolean matches = false;
            if (installedDigest != null) {
                PackageInfo packageArchiveInfo = context.getPackageManager()
                        .getPackageArchiveInfo(file.getAbsolutePath(), 134217792);
                // getPackageArchiveInfo returns null when the file cannot be parsed as a package,
                // which also yields false.
                if (packageArchiveInfo != null) {
                    String archiveDigest = UpdateRepository.signingCertDigest(packageArchiveInfo);
                    if (archiveDigest != null) {
                        matches = installedDigest.equalsIgnoreCase(archiveDigest);
                    }
                }
            }
            return Boolean.valueOf(matches);
        } catch (Throwable throwable) {
            // Checked exceptions such as PackageManager.NameNotFoundException pass out unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
