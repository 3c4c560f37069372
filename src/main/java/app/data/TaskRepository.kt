package app.data

/** Where the task bar's records come from (handed to TaskViewModel by the factory). */
class TaskRepository
