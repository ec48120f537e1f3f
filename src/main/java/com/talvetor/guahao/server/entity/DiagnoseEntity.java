/*
 * One step of a question-and-answer diagnosis: a question with its answer choices, the chosen
 * answer, a result and the suggested departments.
 */
package com.talvetor.guahao.server.entity;

import java.io.Serializable;
import java.util.List;

public class DiagnoseEntity implements Serializable {
    /** "0" while the diagnosis goes on with another step. */
    public String status;
    public String id;
    public String question;
    public List<String> answers;
    public String answer;
    public String result;
    public List<Department> depts;
}
