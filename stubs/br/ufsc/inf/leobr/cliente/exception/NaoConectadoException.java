/*
 * Stand-in for the NetGames client library (no registry serves it): asked for while not connected.
 */
package br.ufsc.inf.leobr.cliente.exception;

public class NaoConectadoException extends Exception {
}
