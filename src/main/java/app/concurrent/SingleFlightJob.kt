package app.concurrent

import kotlinx.coroutines.Job

/** The session singleFlightCoroutine holds: the caller's job and the value its initializer made. */
internal class SingleFlightJob(val pendingJob: Job?, val owner: Any?)
