/*
 * Pairs one EngineSettings with one EngineBridge and keeps a lazily created shared holder, built
 * through the nested Builder, which supplies default settings when none were set.
 */
package unnamed;

public final class EngineHolder {

    public EngineSettings settings;
    public EngineBridge engine;

    public static EngineHolder instance;

    public EngineHolder(EngineSettings settings, EngineBridge engine) {
        this.settings = settings;
        this.engine = engine;
    }

    public static EngineHolder getInstance() {
        if (instance == null) {
            // The first call creates a holder with default settings and a null engine, since
            // nothing sets the engine on this Builder.
            instance = new EngineHolder.Builder().build();
        }
        return instance;
    }

    public EngineBridge getEngine() {
        return engine;
    }

    public EngineSettings getSettings() {
        return settings;
    }

    public final static class Builder {
        public EngineSettings settings;
        public EngineBridge engine;

        public Builder() {
        }

        public EngineHolder build() {
            ensureSettings();
            return new EngineHolder(settings, engine);
        }

        /**
         * Only settings receive a default; engine is passed through exactly as the caller left the
         * public field.
         */
        public final void ensureSettings() {
            if (settings == null) {
                settings = new EngineSettings();
            }
        }
    }
}
