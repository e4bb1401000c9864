/*
 * A ViewModel that exposes the DAO's live list of all transfers and offers three deletes: by item
 * id, by a header's group id, and of everything. Each delete builds a new local task object whose
 * invoke calls the DAO, then queues it through BackgroundExecutor.execute. The tasks reach the DAO
 * through the static mediaDaoOf accessor. refresh has an empty body.
 */
package app.transfer;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.media.db.TransferMediaDao;
import app.media2.TransferMedia;

import background.BackgroundExecutor;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Holds the live transfer list. Deletes, of one item, of a header's group or of all, are passed
 * to BackgroundExecutor.execute rather than run on the caller.
 */
public final class TransferState extends ViewModel {

  private final TransferMediaDao mediaDao;

  private final LiveData<List<TransferMedia>> transfers;

  private final Application application;

  public TransferState(TransferMediaDao transferMediaDao, Application application) {
    super();
    Intrinsics.checkNotNullParameter(transferMediaDao, "transferMediaDao");
    Intrinsics.checkNotNullParameter(application, "application");
    mediaDao = transferMediaDao;
    this.application = application;
    // The LiveData is fetched once here, and every getTransfers call returns this same instance.
    transfers = transferMediaDao.getAllLive();
  }

  /**
   * Static accessor that the local task classes call with TransferState.this to get the DAO.
   */
  public static final TransferMediaDao mediaDaoOf(TransferState transferState) {
    return transferState.mediaDao;
  }

  public final void cancelAll() {
    // The task is wrapped as a Kotlin Function0 so BackgroundExecutor.execute can take it. invoke
    // has to return Unit.INSTANCE.
    final class CancelTask extends Lambda implements Function0 {

      CancelTask() {
        super(0);
      }

      public final void run() {
        TransferState.mediaDaoOf(TransferState.this).deleteAll();
      }

      @Override
      public Object invoke() {
        run();
        return Unit.INSTANCE;
      }
    }
    ;
    // A new task object is made on each call, so repeated calls queue separate deletions.
    BackgroundExecutor.execute(new CancelTask());
  }

  public final LiveData<List<TransferMedia>> getTransfers() {
    return transfers;
  }

  public final void deleteTransfer(TransferMedia transferMedia) {
    // Null is rejected here, on the caller's thread, before anything is queued; the id itself is
    // read from the captured item only when the task runs.
    Intrinsics.checkNotNullParameter(transferMedia, "transferMedia");
    final class DeleteTask extends Lambda implements Function0 {

      DeleteTask() {
        super(0);
      }

      public final void run() {
        TransferState.mediaDaoOf(TransferState.this).deleteById(transferMedia.getId());
      }

      @Override
      public Object invoke() {
        run();
        return Unit.INSTANCE;
      }
    }
    ;
    BackgroundExecutor.execute(new DeleteTask());
  }

  public final void removeHeader(TransferMedia transferMedia) {
    Intrinsics.checkNotNullParameter(transferMedia, "transferMedia");
    // Same pattern as deleteTransfer, but the task deletes by getGroupId rather than getId, read
    // when the task runs.
    final class DeleteGroupTask extends Lambda implements Function0 {

      DeleteGroupTask() {
        super(0);
      }

      public final void run() {
        TransferState.mediaDaoOf(TransferState.this)
            .deleteByGroupId(transferMedia.getGroupId());
      }

      @Override
      public Object invoke() {
        run();
        return Unit.INSTANCE;
      }
    }
    ;
    BackgroundExecutor.execute(new DeleteGroupTask());
  }

  public final void refresh() {
  }
}
