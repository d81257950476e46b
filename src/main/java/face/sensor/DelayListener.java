package face.sensor;

/** Told by DelayTask once its wait is over (written from DelayTask, its only caller). */
public interface DelayListener {
    void onDelayElapsed();
}
