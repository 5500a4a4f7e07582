/*
 * Scheduling failure tagged with either a TaskType or a BoundedTaskGroup. Only the TaskType
 * constructor builds a message, saying that the type is already scheduled. getTaskType returns the
 * type when it is set and otherwise the group, so exactly one constructor argument is reported.
 */
package com.soltefen.mobile.errors;

import com.soltefen.mobile.task.TaskScheduler;

public class TaskScheduleException extends Exception {
    public TaskScheduler.TaskType taskType;
    public TaskScheduler.BoundedTaskGroup taskKind;

    public TaskScheduleException(TaskScheduler.BoundedTaskGroup taskKind) {
        this.taskKind = taskKind;
    }

    public TaskScheduleException(TaskScheduler.TaskType taskType) {
        super("Task of type " + taskType.name() + " is already scheduled.");
        this.taskType = taskType;
    }

    public Enum getTaskType() {
        return (null == taskType) ? taskKind : taskType;
    }
}
