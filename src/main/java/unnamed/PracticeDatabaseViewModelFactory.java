/*
 * Creates view models through reflection so they can receive a database and a paper id.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;

import com.melsanor.practice.data.PracticeDatabaseViewModel;
import com.melsanor.practice.data.local.PracticeDatabase;

public class PracticeDatabaseViewModelFactory extends ViewModelProvider.d {

  public PracticeDatabase database;
  public long paperId;

  public PracticeDatabaseViewModelFactory(PracticeDatabase database,
      long paperId) {
    this.database = database;
    this.paperId = paperId;
  }

  public static PracticeDatabaseViewModelFactory provide(
      PracticeDatabase database, long paperId) {
    return new PracticeDatabaseViewModelFactory(database, paperId);
  }

  @SuppressWarnings("unchecked")
  @Override
  public <T extends ud> T create(Class<T> modelClass) {
    // Subclasses of PracticeDatabaseViewModel need a public (PracticeDatabase, long) constructor.
    // If that constructor is missing or throws, the error is printed and super.create handles the
    // class instead.
    if (PracticeDatabaseViewModel.class.isAssignableFrom(
        modelClass)) {
      try {
        return (T) modelClass.getConstructor(PracticeDatabase.class, long.class)
            .newInstance(database, paperId);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return super.create(modelClass);
  }
}
