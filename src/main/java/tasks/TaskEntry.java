package tasks;

// A scheduled task whose priority BaseTask.getPriority gives
public class TaskEntry {
}
