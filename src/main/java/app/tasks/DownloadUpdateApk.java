/*
 * Downloads a release's APK into an updates folder under the app cache, checks it against the
 * release's SHA-256 value and returns the File. Control runs in order: reject a release missing
 * its URL or hash, empty the folder, download in ranges or in one request with a
 * DownloadProgressListener built over the view model, delete the range files, then hash the result
 * and compare. Download errors and a hash mismatch delete the target file before throwing.
 * Exceptions leave unchanged through sneakyThrow.
 */
package app.tasks;

import app.callback.DownloadProgressListener;
import app.download.ApkDownloader;
import app.update.ReleaseInfo;
import app.update.UpdateException;
import app.update.UpdateRepository;
import app.util.HashUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public final class DownloadUpdateApk extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UpdateViewModel viewModel;

    public final ReleaseInfo latest;

    public DownloadUpdateApk(UpdateViewModel updateViewModel, ReleaseInfo releaseInfo, Continuation continuation) {
        super(2, continuation);
        this.viewModel = updateViewModel;
        this.latest = releaseInfo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DownloadUpdateApk) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DownloadUpdateApk(viewModel, latest, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            UpdateViewModel viewModel2 = viewModel;
            UpdateRepository updateRepository = viewModel2.repository;
            // One listener is passed to whichever download path is taken below.
            DownloadProgressListener downloadProgressListener = new DownloadProgressListener(viewModel2);
            updateRepository.getClass();
            ReleaseInfo releaseInfo = latest;
            Intrinsics.checkNotNullParameter(releaseInfo, "latest");
            File file = new File(updateRepository.context.getCacheDir(), "updates");
            ApkDownloader apkDownloader = updateRepository.downloader;
            apkDownloader.getClass();
            // This is checked before the folder is touched, so a release without a URL or hash
            // fails without deleting anything already cached.
            if (StringsKt.isBlank(releaseInfo.downloadUrl) || StringsKt.isBlank(releaseInfo.sha256)) {
                throw new UpdateException("更新信息不完整，无法下载");
            }
            // Clear earlier downloads from the cache folder.
            file.mkdirs();
            // listFiles returns null when the path is not a readable directory. In that case
            // nothing is deleted and the download still goes ahead.
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    file2.delete();
                }
            }
            // HashUtils.concat builds the target name from the reader-v prefix, the release's
            // versionName and the .apk suffix.
            File file2 = new File(file, HashUtils.concat(new StringBuilder("reader-v"), releaseInfo.versionName, ".apk"));
            try {
                // A null size leaves the remote length unknown and sends the download down the
                // single-request path. For example, 262143 bytes uses one request and 262144 bytes
                // uses ranges.
                Long size = apkDownloader.getRemoteSize(releaseInfo);
                Iterable downloadRanged;
                // Files of 256 KiB or more are fetched in ranges; the files returned for that are deleted afterwards.
                if (size != null && size.longValue() >= 262144) {
                    downloadRanged = apkDownloader.downloadRanged(releaseInfo, file, file2, size.longValue(), downloadProgressListener);
                } else {
                    apkDownloader.downloadSingle(releaseInfo, file2, downloadProgressListener);
                    // The empty list makes the cleanup loop below do nothing for a single-request
                    // download.
                    downloadRanged = EmptyList.INSTANCE;
                }
                for (File file3 : (Iterable<File>) downloadRanged) {
                    file3.delete();
                }
            } catch (UpdateException e) {
                // UpdateException keeps its own message. Any IOException is wrapped in one with
                // the network message and the IOException as its cause. Both paths delete the
                // partial target first.
                file2.delete();
                throw e;
            } catch (IOException e2) {
                file2.delete();
                throw new UpdateException("下载中断，请检查网络后重试", e2);
            }
            // Hashes the file in 65536-byte chunks and feeds only the bytes each read returned, so
            // a short final read adds no stale buffer bytes.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            FileInputStream fileInputStream = new FileInputStream(file2);
            try {
                byte[] bArr = new byte[65536];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    } else {
                        messageDigest.update(bArr, 0, read);
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the stream and, if close also fails, attaches that error
                    // as suppressed to the original one.
                    CloseableKt.closeFinally(fileInputStream, th);
                }
            }
            CloseableKt.closeFinally(fileInputStream, null);
            byte[] digest = messageDigest.digest();
            Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
            // The D2.x_2 transform joins the digest bytes with no separator, and the result is
            // compared to releaseInfo.sha256 ignoring case. On a mismatch the file is deleted so
            // the failed package is not kept.
            if (!ArraysKt.joinToString(digest, "", "", "", -1, "...", new D2.x_2(5)).equalsIgnoreCase(releaseInfo.sha256)) {
                file2.delete();
                throw new UpdateException("新版本包校验失败（SHA-256 不一致），已停止安装");
            }
            return file2;
        } catch (Throwable throwable) {
            // Checked exceptions such as IOException or NoSuchAlgorithmException are rethrown as
            // they are, without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
