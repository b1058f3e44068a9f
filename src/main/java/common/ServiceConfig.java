package common;

/** Input of a ServiceComponent. */
public class ServiceConfig {
}
