/*
 * Declares no members; implementing it adds only the type itself.
 */
package app.download.task;

public interface DownloadEvent {
}
