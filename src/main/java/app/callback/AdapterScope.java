package app.callback;

/** The scope that LoadMoreFactory.create is handed; nothing reads it. */
public interface AdapterScope {
}
