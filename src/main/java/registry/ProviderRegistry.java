package registry;

// Registry that owns an adapter module.
public class ProviderRegistry {
}
