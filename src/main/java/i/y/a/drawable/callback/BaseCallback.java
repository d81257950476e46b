package i.y.a.drawable.callback;

/** The callback type ExtendedCallback and ToggleListener extend; they call no member of it. */
public interface BaseCallback {}
