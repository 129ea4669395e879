package app.adapter;

/** What an adapter delegate hands its rows to report clicks; each row kind has its own sub-interface. */
public interface Callback {
}
