/*
 * Stages of the update flow; AutoCheckUpdate starts checks only from Idle.
 */
package app.tasks;

public enum UpdateStep {
    Idle, Checking, UpToDate, Available, Downloading, ReadyToInstall;
}
