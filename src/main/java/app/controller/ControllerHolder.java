package app.controller;

// Payload of the task that opens the live screen.
public final class ControllerHolder {
}
