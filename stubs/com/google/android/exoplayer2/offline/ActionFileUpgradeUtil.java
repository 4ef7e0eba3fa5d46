// Stand-in for ExoPlayer's ActionFileUpgradeUtil (legacy download action files, removed from the served
// exoplayer-core 2.19.1). It upgrades nothing: the legacy action file format is not read, so no download is added
// to the index; an action file that exists is deleted when deleteOnFailure is set, as after a failed upgrade.
package com.google.android.exoplayer2.offline;

import androidx.annotation.Nullable;
import java.io.File;
import java.io.IOException;

public final class ActionFileUpgradeUtil {

  public interface DownloadIdProvider {
    String getId(DownloadRequest downloadRequest);
  }

  private ActionFileUpgradeUtil() {}

  public static void upgradeAndDelete(
      File actionFilePath,
      @Nullable DownloadIdProvider downloadIdProvider,
      DefaultDownloadIndex downloadIndex,
      boolean deleteOnFailure,
      boolean addNewDownloadsAsCompleted)
      throws IOException {
    if (actionFilePath.exists() && deleteOnFailure) {
      actionFilePath.delete();
    }
  }
}
