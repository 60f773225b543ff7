// Stand-in for the Strapi CMS server, which is a whole host program and is not rebuilt here.
// It answers the REST API calls this client makes, in Strapi's v4 shapes, from entries it keeps
// in memory: collection types (list with pagination and sort, create, read, update, delete by id)
// and single types (get, put, delete), with a bearer token check and populate of relation and
// media fields. Node's built-in modules only.
// Settings (argument, else environment, else default): --port / PORT (1337),
// --token / STRAPI_TOKEN (YOUR_API_KEY), --single-types / SINGLE_TYPES (campaign, comma-separated).
// Every other id is a collection type. It listens on loopback only.
'use strict';
const http = require('http');

const setting = (name, env, fallback) => {
  const arg = process.argv.find((a) => a.startsWith(`--${name}=`));
  return arg ? arg.slice(name.length + 3) : process.env[env] || fallback;
};
const port = Number(setting('port', 'PORT', 1337));
const token = setting('token', 'STRAPI_TOKEN', 'YOUR_API_KEY');
const singleTypes = setting('single-types', 'SINGLE_TYPES', 'campaign').split(',');

const collections = new Map(); // pluralId -> { nextId, entries: Map(id -> attributes) }
const singles = new Map(); // singularId -> { id, attributes }

const send = (res, status, data, meta = {}) => {
  res.writeHead(status, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(status < 400 ? { data, meta } : { data: null, error: data }));
};
const fail = (res, status, name, message) => send(res, status, { status, name, message, details: {} });
const notFound = (res) => fail(res, 404, 'NotFoundError', 'Not Found');

// A relation or media field ({ data: ... }) is left out unless the query asks for populate.
const entry = (id, attributes, populate) => ({
  id,
  attributes: Object.fromEntries(Object.entries(attributes)
    .filter(([, value]) => populate || !(value && typeof value === 'object' && 'data' in value))),
});

// sort[i]=field:asc|desc, sort[0] first; field is id or an attribute.
const sorter = (query) => {
  const sorts = [...query.keys()].filter((key) => /^sort\[\d+\]$/.test(key))
    .sort((a, b) => a.match(/\d+/)[0] - b.match(/\d+/)[0])
    .map((key) => query.get(key).split(':'));
  return ([idA, a], [idB, b]) => {
    for (const [field, order] of sorts) {
      const x = field === 'id' ? idA : a[field];
      const y = field === 'id' ? idB : b[field];
      if (x !== y) return (x < y ? -1 : 1) * (order === 'desc' ? -1 : 1);
    }
    return idA - idB;
  };
};

const handle = (req, res, raw) => {
  if (req.headers.authorization !== `Bearer ${token}`) {
    return fail(res, 401, 'UnauthorizedError', 'Missing or invalid credentials');
  }
  const url = new URL(req.url, 'http://localhost');
  const query = url.searchParams;
  const populate = query.has('populate');
  const [, api, type, idText, ...rest] = url.pathname.split('/');
  if (api !== 'api' || !type || rest.length) return notFound(res);
  let body;
  if (req.method === 'POST' || req.method === 'PUT') {
    try {
      body = JSON.parse(raw).data;
    } catch {
      body = null;
    }
    if (!body || typeof body !== 'object' || Array.isArray(body)) {
      return fail(res, 400, 'ValidationError', 'Missing "data" payload in the request body');
    }
  }
  const now = new Date().toISOString();

  if (singleTypes.includes(type)) {
    const single = singles.get(type);
    if (idText !== undefined) return notFound(res);
    if (req.method === 'PUT') {
      const attributes = { ...(single ? single.attributes : { createdAt: now, publishedAt: now }), ...body, updatedAt: now };
      singles.set(type, { id: single ? single.id : 1, attributes });
      return send(res, 200, entry(single ? single.id : 1, attributes, populate));
    }
    if (!single || !['GET', 'DELETE'].includes(req.method)) return notFound(res);
    if (req.method === 'DELETE') singles.delete(type);
    return send(res, 200, entry(single.id, single.attributes, populate));
  }

  if (!collections.has(type)) collections.set(type, { nextId: 1, entries: new Map() });
  const store = collections.get(type);
  if (idText === undefined) {
    if (req.method === 'POST') {
      const id = store.nextId++;
      store.entries.set(id, { ...body, createdAt: now, updatedAt: now, publishedAt: now });
      return send(res, 200, entry(id, store.entries.get(id), populate));
    }
    if (req.method !== 'GET') return notFound(res);
    const start = Number(query.get('pagination[start]') || 0);
    const limit = Number(query.get('pagination[limit]') || 25);
    const rows = [...store.entries].sort(sorter(query));
    const pagination = { start, limit };
    if (query.get('pagination[withCount]') === 'true') pagination.total = rows.length;
    return send(res, 200, rows.slice(start, start + limit).map(([id, a]) => entry(id, a, populate)), { pagination });
  }
  const id = Number(idText);
  const attributes = store.entries.get(id);
  if (!attributes) return notFound(res);
  if (req.method === 'PUT') Object.assign(attributes, body, { updatedAt: now });
  else if (req.method === 'DELETE') store.entries.delete(id);
  else if (req.method !== 'GET') return notFound(res);
  return send(res, 200, entry(id, attributes, populate));
};

const server = http.createServer((req, res) => {
  let raw = '';
  req.on('data', (chunk) => { raw += chunk; });
  req.on('end', () => handle(req, res, raw));
});
server.listen(port, '127.0.0.1', () => {
  console.log(`Strapi stand-in listening on http://localhost:${server.address().port}`);
});
