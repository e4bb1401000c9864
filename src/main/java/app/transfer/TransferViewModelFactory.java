/*
 * Supplies TransferState instances to ViewModelProvider, passing on the DAO and Application it was
 * built with. create checks that the requested class can hold a TransferState and otherwise throws
 * IllegalArgumentException.
 */
package app.transfer;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.media.db.TransferMediaDao;

import kotlin.jvm.internal.Intrinsics;

public final class TransferViewModelFactory implements ViewModelProvider.Factory {
  private final TransferMediaDao dataSource;
  private final Application application;

  public TransferViewModelFactory(TransferMediaDao dataSource, Application application) {
    super();
    Intrinsics.checkNotNullParameter(dataSource, "dataSource");
    Intrinsics.checkNotNullParameter(application, "application");
    this.dataSource = dataSource;
    this.application = application;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // isAssignableFrom lets a request for TransferState or any of its supertypes, such as
    // ViewModel, succeed, while any unrelated ViewModel class fails.
    if (!modelClass.isAssignableFrom(TransferState.class)) {
      throw new IllegalArgumentException("Unknown ViewModel class");
    } else {
      return (T) (new TransferState(this.dataSource, this.application));
    }
  }
}
