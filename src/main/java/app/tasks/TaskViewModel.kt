package app.tasks

import androidx.lifecycle.ViewModel
import app.data.TaskRepository

/** The task bar's view model (BookSearchViewModelFactory's last kind), over its repository. */
class TaskViewModel(val repository: TaskRepository) : ViewModel()
