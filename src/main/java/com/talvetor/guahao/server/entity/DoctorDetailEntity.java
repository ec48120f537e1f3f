/*
 * A doctor subtype that adds no members and shares all the brief fields and getters.
 */
package com.talvetor.guahao.server.entity;

public class DoctorDetailEntity extends DoctorBriefEntity {
}
