package analytics;

public interface MetricsConstants {
    EventsHolder Companion = EventsHolder.instance;
}
