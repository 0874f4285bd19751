/*
 * Stand-in for the NetGames client library (no registry serves it): what is sent between players.
 */
package br.ufsc.inf.leobr.cliente;

import java.io.Serializable;

public interface Jogada extends Serializable {
}
