package extractor;

/** Settings shared by the signature download parts. */
public class ServiceProvider {
}
